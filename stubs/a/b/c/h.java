package a.b.c;

import android.app.Activity;

/**
 * Stand-in for the app-compat activity under its shrunk name, which no registry serves: the
 * framework Activity does all the work.
 */
public class h extends Activity {
}
