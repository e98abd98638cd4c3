package a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the rate-app library. a(Context) gives the builder that sets the conditions and
 * starts monitoring (install time stored once, launches counted); a(Activity) shows the rate
 * dialog, whose RATE opens the app's store page.
 */
public final class a_2 {

    private static final String PREFS = "rateAppPrefs";
    private static final String INSTALL_DATE = "installDate";
    private static final String LAUNCH_TIMES = "launchTimes";

    private static boolean showNeutralButton = true;

    private final Context context;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /**
     * Days after install before the dialog is due. Nothing in the app asks whether it is due, so
     * this and the launch count are taken and not kept.
     */
    public a_2 a(int days) {
        return this;
    }

    /** Launches before the dialog is due. */
    public a_2 b(int times) {
        return this;
    }

    /** Whether the dialog has a "later" button. */
    public a_2 a(boolean show) {
        showNeutralButton = show;
        return this;
    }

    /** Debug mode, which only a due check would use. */
    public a_2 b(boolean debug) {
        return this;
    }

    /** Starts monitoring: stores the install time on the first launch and counts launches. */
    public void a() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /** Shows the rate dialog. */
    public static void a(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy it, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", null);
        if (showNeutralButton) {
            builder.setNeutralButton("Remind me later", null);
        }
        builder.show();
    }
}
