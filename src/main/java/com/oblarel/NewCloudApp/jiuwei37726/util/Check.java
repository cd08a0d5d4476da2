package com.oblarel.NewCloudApp.jiuwei37726.util;

public class Check {

    /**
     * Password strength label: "弱" for fewer than 6 characters or one kind of character, "中" for
     * two kinds, "强" for three or more (kinds: digits, lower case, upper case, others).
     */
    public static String checkPassword(String password) {
        if (password == null || password.length() < 6) {
            return "弱";
        }
        boolean digit = false, lower = false, upper = false, other = false;
        // Only ASCII letters and digits count as such. Any other character, including non-Latin
        // letters and spaces, counts as "other".
        for (char c : password.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        // Six or more characters of one kind, such as "123456", are still rated weak.
        if (kinds <= 1) {
            return "弱";
        }
        return kinds == 2 ? "中" : "强";
    }

    /**
     * Hides the middle of a phone number: "13812345678" becomes "138****5678". Shorter text is
     * returned unchanged.
     */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first 3 characters and everything from index 7 on. A 12-character text
        // therefore keeps its last 5.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
