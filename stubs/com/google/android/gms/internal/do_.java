package com.google.android.gms.internal;

/**
 * Stand-in for the toString helper: do_.a(obj).a(name, value)...toString() gives the object's
 * class name with its name=value pairs, e.g. c{RawScore=5, NewBest=true}.
 */
public final class do_ {

    private final StringBuilder text;
    private boolean empty = true;

    private do_(Object object) {
        text = new StringBuilder(object.getClass().getSimpleName()).append('{');
    }

    public static do_ a(Object object) {
        return new do_(object);
    }

    public do_ a(String name, Object value) {
        if (!empty) {
            text.append(", ");
        }
        empty = false;
        text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
