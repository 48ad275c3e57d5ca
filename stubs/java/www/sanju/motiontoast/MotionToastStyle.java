// Stand-in for the toast library www.sanju.motiontoast (see MotionToast): the styles the app uses.
package www.sanju.motiontoast;

/**
 * Fewer styles than the library.
 */
public enum MotionToastStyle {
    WARNING,
    ERROR
}
