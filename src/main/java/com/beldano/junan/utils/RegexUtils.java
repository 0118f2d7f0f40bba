package com.beldano.junan.utils;

/** Checks of phone numbers and resident ID numbers as typed into the forms. */
public class RegexUtils {

    /**
     * The weight of each of the first 17 digits, by position.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The check character for each remainder of the weighted sum mod 11: remainder 0 gives '1', 2
     * gives 'X'.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.toString().matches("^1[3-9]\\d{9}$");
    }

    /** The old 15-digit ID: area, yymmdd birth date, sequence. */
    public static boolean isIDCard15(CharSequence input) {
        return input != null && input.toString().matches("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    }

    /** The 18-digit ID with a valid birth date form and a matching check digit. */
    public static boolean isIDCard18Exact(CharSequence input) {
        if (input == null) {
            return false;
        }
        // Upper-cased so that a lowercase x check digit also passes.
        String id = input.toString().toUpperCase();
        if (!id.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$")) {
            return false;
        }
        int sum = 0;
        // Only the first 17 characters are weighed, and the regex has made sure they are digits.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
