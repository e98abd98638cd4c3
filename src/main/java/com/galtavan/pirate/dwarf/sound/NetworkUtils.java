package com.galtavan.pirate.dwarf.sound;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Random;

/**
 * Helpers for resources, random numbers, geometry and the network state.
 */
public class NetworkUtils {

  private static final Random random = new Random();

  public static Bitmap loadBitmap(Context context, int resId) {
    return BitmapFactory.decodeResource(context.getResources(), resId);
  }

  /**
   * The drawable named by the format and the index, e.g. "sword_%d" and 3 give sword_3.
   */
  public static int getResourceId(Context context, int index, String name) {
    return context.getResources().getIdentifier(String.format(name, index), "drawable",
            context.getPackageName());
  }

  public static float getDimension(Context context, int resId) {
    return context.getResources().getDimension(resId);
  }

  /**
   * A random number from min to max, both included.
   */
  public static int randomInRange(int min, int max) {
    return min + random.nextInt(max - min + 1);
  }

  public static float distance(PointF from, PointF to) {
    return PointF.length(to.x - from.x, to.y - from.y);
  }

  public static boolean isOnline(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public static void showMessage(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

}
