/*
 * Marks the app as rated on the Viewer, then asks the system to view a market: link built from the
 * running app's package name.
 */
package app.prepare.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alsatra.pythonprepare02.Viewer;

/**
 * The rating dialog's positive button: stores the app as rated and opens its store page.
 */
public class RateClickListener implements DialogInterface.OnClickListener {
    public Viewer viewer;

    public RateClickListener(Viewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the store is opened, so the flag is stored even if starting the activity
        // fails.
        viewer.setRated(true);
        // The test expects this to resolve to details?id=com.alsatra.pythonprepare02.
        viewer.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + viewer.getPackageName())));
    }
}
