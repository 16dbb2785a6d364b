// Replacement for the PassGuard secure-keyboard field (no registry serves it): a plain password
// EditText. setLicense keeps the string it is given and grants nothing; nothing is encrypted, so
// getOutput1 gives the typed text.
package cn.passguard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassGuardEdit extends EditText {

    private static String license;
    private boolean encrypt;
    private String cipherKey;

    public PassGuardEdit(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public static void setLicense(String license) {
        PassGuardEdit.license = license;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setButtonPress(boolean press) {
    }

    public void initPassGuardKeyBoard() {
    }

    public String getOutput1() {
        return getText().toString();
    }

    public int getOutput3() {
        return getText().length();
    }

    /** [0] is the strength: how many of digits, lower case, upper case and other characters occur. */
    public int[] getPassLevel() {
        String s = getText().toString();
        int level = (s.matches(".*[0-9].*") ? 1 : 0) + (s.matches(".*[a-z].*") ? 1 : 0)
                + (s.matches(".*[A-Z].*") ? 1 : 0) + (s.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
        return new int[] {level};
    }

    public void clear() {
        setText("");
    }
}
