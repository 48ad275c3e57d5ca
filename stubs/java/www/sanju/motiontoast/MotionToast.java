// Stand-in for the toast library www.sanju.motiontoast, which no registry here serves: only the
// members the app calls. It shows a plain Android toast with the title and the message.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public class MotionToast {

    public static final int GRAVITY_BOTTOM = 80;
    public static final long LONG_DURATION = 5000L;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Style and font are ignored here, unlike MotionToast, which uses both to draw the toast.
         */
        public void darkToast(Activity context, String title, String message, MotionToastStyle style,
                              int gravity, long duration, Typeface font) {
            Toast toast = Toast.makeText(context, title + "\n" + message,
                    duration >= LONG_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }
}
