/*
 * Validates and extracts Norwegian payment details. Account numbers use MOD11 with fixed weights,
 * and KIDs accept either a Luhn MOD10 or a MOD11 check digit. The find methods scan text for a
 * labelled value and return the first one that parses or passes its check. The scanners run on PDF
 * text and the validators on values a sender types in.
 */
package no.angellmoe.service;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Norwegian invoice rules: account number and KID checks, and reading them from text. */
public final class InvoiceRules {

    /**
     * Weights for the first ten digits, left to right; the eleventh digit is the check digit.
     */
    private static final int[] ACCOUNT_WEIGHTS = { 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };

    private static final Pattern DUE_DATE = Pattern.compile(
            "(?i)\\b(?:forfallsdato|forfall|betalingsfrist|due date)\\s*:?\\s*"
                    + "(\\d{4}-\\d{2}-\\d{2}|\\d{1,2}\\.\\d{1,2}\\.\\d{2,4}|\\d{1,2}/\\d{1,2}/\\d{4})");
    /**
     * Captures a run of digits and spaces after a KID label, optionally ending in '-', which
     * stands for a check value of 10.
     */
    private static final Pattern KID = Pattern.compile("(?i)\\bKID(?:[- ]?(?:nr|nummer))?\\.?\\s*:?\\s*(\\d[\\d ]*-?)");
    private static final Pattern ACCOUNT = Pattern.compile(
            "(?i)\\b(?:kontonummer|kontonr|konto|account(?: number| no)?)\\.?\\s*:?\\s*(\\d{4}[. ]?\\d{2}[. ]?\\d{5})");
    /**
     * Tried in this order; "uuuu" needs four digits, so "1.2.24" fails the second format and is
     * read by "d.M.uu" as 2024-02-01.
     */
    private static final List<DateTimeFormatter> DATE_FORMATS = List.of(
            DateTimeFormatter.ofPattern("uuuu-MM-dd"),
            DateTimeFormatter.ofPattern("d.M.uuuu"),
            DateTimeFormatter.ofPattern("d.M.uu"),
            DateTimeFormatter.ofPattern("d/M/uuuu"));

    private InvoiceRules() {
    }

    /** The account number without dots and spaces. */
    public static String normalizeAccountNumber(String value) {
        return value == null ? null : value.replaceAll("[. ]", "");
    }

    /** 11 digits whose last is the MOD11 check digit of the ten before it. */
    public static boolean validAccountNumber(String value) {
        String digits = normalizeAccountNumber(value);
        if (digits == null || !digits.matches("\\d{11}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += (digits.charAt(i) - '0') * ACCOUNT_WEIGHTS[i];
        }
        // For "12345678903" the weighted sum is 195, and 195 % 11 is 8, so 11 − 8 gives 3,
        // matching the last digit; a remainder of 0 gives check digit 0.
        int check = (11 - sum % 11) % 11;
        // A computed 10 has no single-digit form, so such numbers are always invalid.
        return check != 10 && check == digits.charAt(10) - '0';
    }

    /** 2 to 25 digits whose last checks by MOD10 (Luhn) or MOD11 ('-' for 10). */
    public static boolean validKid(String value) {
        // Between 2 and 25 characters, all digits except that '-' is allowed as the last one.
        if (value == null || !value.matches("\\d{1,24}[\\d-]")) {
            return false;
        }
        String payload = value.substring(0, value.length() - 1);
        char check = value.charAt(value.length() - 1);
        return check == mod10(payload) || check == mod11(payload);
    }

    /**
     * Doubles every second digit from the right, starting with the rightmost: payload "1234" sums
     * 8+3+4+1 = 16, giving check digit 4.
     */
    private static char mod10(String payload) {
        int sum = 0;
        for (int i = 0; i < payload.length(); i++) {
            int d = payload.charAt(payload.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return (char) ('0' + (10 - sum % 10) % 10);
    }

    /**
     * Weights 2 to 7 repeat from the right: payload "1234" sums 8+9+8+5 = 30, and 30 % 11 = 8,
     * giving '3'.
     */
    private static char mod11(String payload) {
        int sum = 0;
        for (int i = 0; i < payload.length(); i++) {
            sum += (payload.charAt(payload.length() - 1 - i) - '0') * (2 + i % 6);
        }
        int check = (11 - sum % 11) % 11;
        return check == 10 ? '-' : (char) ('0' + check);
    }

    /** The first date after a due-date label, or null. */
    public static LocalDate findDueDate(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = DUE_DATE.matcher(text);
        while (m.find()) {
            for (DateTimeFormatter format : DATE_FORMATS) {
                try {
                    // STRICT rejects impossible dates such as 31.02.2024, so a bad match falls
                    // through to the next format and then to the next labelled match.
                    return LocalDate.parse(m.group(1), format.withResolverStyle(ResolverStyle.STRICT));
                } catch (DateTimeParseException e) {
                    // try the next format
                }
            }
        }
        return null;
    }

    /** The first valid KID after a KID label, or null. */
    public static String findKid(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = KID.matcher(text);
        while (m.find()) {
            // Spaces are dropped before checking, so "1234 4" is checked as "12344".
            String kid = m.group(1).replace(" ", "");
            if (validKid(kid)) {
                return kid;
            }
        }
        return null;
    }

    /** The first valid account number after an account label, or null. */
    public static String findAccountNumber(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = ACCOUNT.matcher(text);
        while (m.find()) {
            String account = normalizeAccountNumber(m.group(1));
            if (validAccountNumber(account)) {
                return account;
            }
        }
        return null;
    }
}
