/*
 * Lists the eight obstacle kinds and picks one at random for each spawn.
 */
package com.galtavan.pirate.dwarf.views;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

enum EnemyType {
    SWORD,
    BARREL,
    MUG,
    CANNON,
    SKULL,
    ANCHOR,
    BOAT,
    TREASURE_BOX;

    private static final List types = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int count = types.size();
    private static final Random random = new Random();

    public static EnemyType randomType() {
        // nextInt(count) gives 0 to 7, so each type is equally likely.
        return (EnemyType) types.get(random.nextInt(count));
    }
}
