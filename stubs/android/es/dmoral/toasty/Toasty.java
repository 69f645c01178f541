/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: a plain
 * Android Toast in place of Toasty's styled one, with only the call the app makes.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
