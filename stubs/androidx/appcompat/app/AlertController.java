package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for the app-compat AlertController under its shrunk member names, which no registry
 * serves: b_2 holds only the dialog parameters that callers set.
 */
public class AlertController {
    public static class b_2 {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
