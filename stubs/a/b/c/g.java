package a.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the app-compat alert dialog under its shrunk name, which no registry serves:
 * its builder a_2 hands the parameters in a_5 to a framework AlertDialog.
 */
public class g {
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the dialog from a_5 and shows it. */
        public AlertDialog c() {
            return new AlertDialog.Builder(context)
                    .setTitle(a_5.d)
                    .setMessage(a_5.f)
                    .setPositiveButton(a_5.g, a_5.h)
                    .setNegativeButton(a_5.i, a_5.j)
                    .show();
        }
    }
}
