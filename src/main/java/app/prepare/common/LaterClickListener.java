/*
 * Clears the rated flag on the shared Viewer when pressed. It ignores which dialog or button
 * fired.
 */
package app.prepare.common;

import android.content.DialogInterface;

import com.alsatra.pythonprepare02.Viewer;

/**
 * The rating dialog's negative button: leaves the app unrated, so the prompt returns 45 opens
 * later.
 */
public class LaterClickListener implements DialogInterface.OnClickListener {
    public Viewer viewer;

    public LaterClickListener(Viewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes false rather than leaving the value alone, so a rated flag stored earlier is
        // cleared too.
        viewer.setRated(false);
    }
}
