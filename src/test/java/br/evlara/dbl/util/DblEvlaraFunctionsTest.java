/*
 * Checks DblEvlaraFunctions: Brazilian CPF and CNPJ validation and formatting, the modulo-10 and
 * modulo-11 check digits and figures used in boleto payment slips, and text, array, equality and
 * default-value helpers. Each test feeds valid, altered and malformed inputs and asserts the exact
 * result, including null and empty cases.
 */
package br.evlara.dbl.util;

import static br.evlara.dbl.util.DblEvlaraFunctions.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DblEvlaraFunctionsTest {

	@Test
	void cpf() throws Exception {
		assertTrue(isCPF("123.456.789-09"));
		assertEquals("123.456.789-09", formatarCPF("12345678909"));
		// Changing one digit of the valid "12345678909" breaks the first check digit; changing the
		// last digit breaks the second.
		assertFalse(isCPF("12345678919"), "wrong first check digit");
		assertFalse(isCPF("12345678908"), "wrong second check digit");
		assertEquals("12345678908", formatarCPF("12345678908"));
		// Eleven ones pass the standard check-digit arithmetic (both digits come out 1) but are
		// still rejected.
		assertFalse(isCPF("11111111111"));
		assertFalse(isCPF("123456789091"));
		assertFalse(isCPF(null));
		assertFalse(isCPF("123.456"), "too short");
		assertEquals("", formatarCPF(""));
	}

	@Test
	void cnpj() throws Exception {
		assertTrue(isCNPJ("11.222.333/0001-81"));
		assertEquals("11.222.333/0001-81", formatarCNPJ("11222333000181"));
		assertFalse(isCNPJ("11222333000191"), "wrong first check digit");
		assertFalse(isCNPJ("11222333000182"), "wrong second check digit");
		assertFalse(isCNPJ("00000000000000"));
		assertFalse(isCNPJ("55555555555555"));
		assertFalse(isCNPJ("112223330001811"));
		assertFalse(isCNPJ("112223330001"));
		assertFalse(isCNPJ("11.222"), "too short");
		assertEquals("", formatarCNPJ(""));
		// numbers keeps only the digits, and null stays null.
		assertEquals("1234", numbers("12.3-4"));
		assertNull(numbers(null));
	}

	@Test
	void boletoCheckDigitsWeighEveryDigit() {
		assertEquals(3, modulo10("01230067896"));
		assertEquals(0, modulo10("19"), "first digit weighed, 18 counts as 9, remainder 0 gives 0");
		// Weights 2 to 5 from the right give 4×2+3×3+2×4+1×5 = 30, remainder 30 mod 11 = 8, so the
		// digit is 11 - 8 = 3.
		assertEquals(3, modulo11("1234"));
		// Remainders 0 and 1 would give 11 and 10, and both are replaced by 1.
		assertEquals(1, modulo11("0"), "remainder 0");
		assertEquals(1, modulo11("6"), "remainder 1");
		assertEquals(1, modulo11("5"), "remainder 10");
		assertEquals("9", modulo11BB("261533"));
		// In the BB variant, a result of 10 is written as "X".
		assertEquals("X", modulo11BB("6"));
	}

	@Test
	void boletoFigures() {
		assertEquals(1000, fatorVencimento(DblEvlaraFormatter.stringToDate("03/07/2000", DblEvlaraFormatter.SHORT_DATE)));
		// The comma is removed before padding, so "12,34" becomes "1234" and then "001234".
		assertEquals("001234", formataNumero("12,34", 6, "0"));
		assertEquals("0000123", formataNumero("123", 7, "0", "valor"));
		// Type "valor" pads on the left, "convenio" pads on the right, and any other type leaves
		// the text unchanged.
		assertEquals("12,3  ", formataNumero("12,3", 6, " ", "convenio"));
		assertEquals("1,2", formataNumero("1,2", 6, "0", "outro"));
		// doubleValue drops the sign and the separator and keeps two decimals, so -1234.5 becomes
		// "123450".
		assertEquals("123450", doubleValue(-1234.5));
	}

	@Test
	void textHelpers() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", getMD5("abc"));
		// The hex digest keeps its leading zeros and stays 32 characters long.
		assertEquals("0000000018e6137ac2caab16074784a6", getMD5("jk8ssl"));
		assertNull(getMD5(null));
		// searchString upper-cases, strips accents, hyphens, commas and periods, turns Y into I,
		// and doubles the apostrophe.
		assertEquals("SAOPAULO''S ITALI", searchString("São-Paulo's, Ítaly."));
		assertEquals("COTAcaO.PDF", fileName("=?ISO-8859-1?Q?Cota=E7=E3o=2Epdf?="));
		// The separator is matched literally, and an empty piece is kept between two consecutive
		// dots.
		assertArrayEquals(new String[] { "1", "2", "", "3" }, split("1.2..3", "."));
		assertArrayEquals(new Integer[] { 1, 22 }, splitInteger("1|22", "|"));
		assertEquals("'a','b'", join(new String[] { "a", null, "b" }));
		assertEquals("a-b", join(new String[] { "a", "b" }, "-"));
		assertEquals("1,2", joinAsNumeric(new String[] { "1", "2" }));
		assertEquals("1,2", join(new Integer[] { 1, 2 }));
		assertEquals("'1,50','2,00'", join(new Double[] { 1.5, 2.0 }));
		assertEquals("a$b$c", replaceAll("a.b.c", ".", "$"));
		assertEquals("a\\b", replaceAll("a/b", '/', "\\"));
		// Two null Strings are not equal, yet two null Doubles are, and 1.001 counts as equal to
		// 1.0.
		assertFalse(DblEvlaraFunctions.equals((String) null, null));
		assertTrue(DblEvlaraFunctions.equals((Double) null, null));
		assertTrue(DblEvlaraFunctions.equals(1.001, 1.0));
		assertFalse(DblEvlaraFunctions.equals(Integer.valueOf(1), null));
		assertTrue(hasValue(new String[] { "a", "b" }, "b"));
		assertFalse(hasValue(new String[] { "a" }, null));
		assertEquals("x", getByDefault(null, "x"));
		// getByDefault treats 0 like null, so both return the default 5.
		assertEquals(5, getByDefault(0, 5));
		assertEquals(3, getByDefault(3, 5));
		assertEquals(5, getByDefault((Integer) null, 5));
		assertFalse(hasData(0));
		assertTrue(hasData(0.5));
		assertFalse(hasData((Integer) null));
		assertFalse(hasData((Double) null));
		assertTrue(hasData((Object) ""));
		// fillLeft adds the given number of fill characters rather than padding to a width, so "7"
		// becomes "007".
		assertEquals("007", fillLeft("7", 2, "0"));
		assertEquals("", tab(1));
		assertEquals(16, tab(3).length());
		assertEquals("", noNull(null));
	}
}
