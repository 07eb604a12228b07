/*
 * Plain unit tests of InvoiceRules' static checks. They cover account number and KID validation,
 * including separators, lengths and check-digit edge cases, and the finding of a due date, KID and
 * account number in free text only after a matching label, skipping values that fail validation.
 */
package no.angellmoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import no.angellmoe.service.InvoiceRules;

class InvoiceRulesTest {

    @Test
    void accountNumberChecksItsMod11Digit() {
        assertTrue(InvoiceRules.validAccountNumber("12345678903"));
        // Dots and spaces between the digit groups are accepted.
        assertTrue(InvoiceRules.validAccountNumber("1234.56.78903"));
        assertTrue(InvoiceRules.validAccountNumber("1234 56 78903"));
        assertFalse(InvoiceRules.validAccountNumber("12345678904"));
        // Ten digits are too few, and a letter is refused.
        assertFalse(InvoiceRules.validAccountNumber("1234567890"));
        assertFalse(InvoiceRules.validAccountNumber("1234567890a"));
        // Null answers false instead of throwing.
        assertFalse(InvoiceRules.validAccountNumber(null));
        // remainder 1 asks for check digit 10, which no account number can have
        assertFalse(InvoiceRules.validAccountNumber("00000000060"));
        // remainder 0 gives check digit 0
        assertTrue(InvoiceRules.validAccountNumber("00000000140"));
    }

    @Test
    void kidChecksByMod10OrMod11() {
        assertTrue(InvoiceRules.validKid("12345678903"));
        // valid by MOD10 alone, by MOD11 alone, and MOD11's '-' for 10
        assertTrue(InvoiceRules.validKid("0000000018"));
        assertTrue(InvoiceRules.validKid("0000000019"));
        assertTrue(InvoiceRules.validKid("000000006-"));
        // A '-' is only valid where the MOD11 check asks for 10.
        assertFalse(InvoiceRules.validKid("000000005-"));
        assertFalse(InvoiceRules.validKid("12345678904"));
        // Too short and too long are both refused, whatever the check digit.
        assertFalse(InvoiceRules.validKid("5"));
        assertFalse(InvoiceRules.validKid("12345678901234567890123452"));
        // A '-' anywhere but the last position is refused.
        assertFalse(InvoiceRules.validKid("12-3"));
    }

    @Test
    void dueDateIsReadAfterItsLabelInEachFormat() {
        LocalDate christmas = LocalDate.of(2026, 12, 24);
        assertEquals(christmas, InvoiceRules.findDueDate("Forfallsdato: 24.12.2026"));
        // A two-digit year is read as 20xx.
        assertEquals(christmas, InvoiceRules.findDueDate("Forfall 24.12.26"));
        assertEquals(christmas, InvoiceRules.findDueDate("Due date: 2026-12-24"));
        assertEquals(christmas, InvoiceRules.findDueDate("Betalingsfrist 24/12/2026"));
        // "Fakturadato" is not a due-date label, so the date after it is ignored.
        assertNull(InvoiceRules.findDueDate("Fakturadato 24.12.2026"));
        // An impossible date gives null rather than rolling over into March.
        assertNull(InvoiceRules.findDueDate("Forfallsdato 31.02.2026"));
        // The impossible date is skipped, and the next labelled date is used.
        assertEquals(christmas, InvoiceRules.findDueDate("Forfall 31.02.2026\nForfallsdato 24.12.2026"));
    }

    @Test
    void kidAndAccountSkipInvalidNumbersBeforeValidOnes() {
        String text = "KID: 12345678904\nKID-nr. 1234 5678 903\nKonto 1234.56.78904\nKontonummer: 1234 56 78903";
        // The first labelled KID fails its check, so the spaced one is returned without its
        // spaces; the account number works the same way.
        assertEquals("12345678903", InvoiceRules.findKid(text));
        assertEquals("12345678903", InvoiceRules.findAccountNumber(text));
        // Numbers after other labels are not picked up, even when they are valid.
        assertNull(InvoiceRules.findKid("Kundenummer 12345678903"));
        assertNull(InvoiceRules.findAccountNumber("Telefon 1234.56.78903"));
    }
}
