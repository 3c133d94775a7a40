package br.evlara.dbl.util;

import br.evlara.util.dbl.exceptions.DblErrorException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static helpers and is abstract, so it is never instantiated.
 */
public abstract class DblEvlaraFunctions {

	/**
	 * @return MD5 de uma String
	 * @throws DblErrorException
	 */
	public static String getMD5(String value) throws Exception {
		try {
			if(value == null) { return null; }
			// Conecta ao algoritmo MD5
	        MessageDigest md = MessageDigest.getInstance("MD5");
	
			// String to byte
	        md.update(value.getBytes());
	        // Signum 1 keeps the hash positive; padded to 32 hex digits.
	        BigInteger hash = new BigInteger(1, md.digest());
	        return String.format("%032x", hash);
		} catch (Exception ex) {
			throw new DblErrorException("EvlaraFunctions.getMD5() - " + ex.getMessage(), ex);
		}
	}

	/**
	 * Verifica se uma expressão existe no array
	 * @param ar
	 * @param key
	 * @return
	 */
	public static boolean hasValue(String[] ar, String key) {
		// A null key never matches; ar must not be null.
		for(int x = 0; x < ar.length; x++) {
			if(DblEvlaraFunctions.equals(ar[x], key)) { return true; }
		}

		return false;
	}

	/**
	 * @return boolean if String1 equals String2. If String1 or String2 equals null, return false.
	 */
	public static boolean equals(String str1, String str2) {
		// Unlike the other overloads, two nulls are not equal here.
		if (str1 == null || str2 == null) {
			return false;
		}
		return str1.equals(str2);
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(Double v1, Double v2) {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		// Values count as equal when their formatted text matches, not by exact numeric
		// comparison.
		String a1 = DblEvlaraFormatter.doubleToString(v1);
		String a2 = DblEvlaraFormatter.doubleToString(v2);
		return a1.equals(a2);
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(Float v1, Float v2) throws Exception {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		String a1 = DblEvlaraFormatter.floatToString(v1);
		String a2 = DblEvlaraFormatter.floatToString(v2);
		return a1.equals(a2);
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(Long v1, Long v2) throws Exception {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		String a1 = DblEvlaraFormatter.longToString(v1);
		String a2 = DblEvlaraFormatter.longToString(v2);
		return a1.equals(a2);
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(DblShortDate v1, DblShortDate v2) {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		return DblEvlaraFunctions.equals(v1.toSQL(), v2.toSQL());
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(DblLongDate v1, DblLongDate v2) {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		return v1.toString().equals(v2.toString());
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(DblFullDate v1, DblFullDate v2) {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		return v1.toString().equals(v2.toString());
	}

	/**
	 * Se ambos forem null, será considerado igual
	 * @return compara os valores usando o toString padrão
	 */
	public static boolean equals(Integer v1, Integer v2) {
		if(v1 == null || v2 == null) {
			return v1 == null && v2 == null;
		}

		String a1 = DblEvlaraFormatter.integerToString(v1);
		String a2 = DblEvlaraFormatter.integerToString(v2);
		return a1.equals(a2);
	}

	/**
	 * @return value if not null, else defaultValue
	 */
	public static Object getByDefault(Object value, Object defaultValue) {
		if (value != null) {
			return value;
		} else {
			return defaultValue;
		}
	}

	/**
	 * @return value if not null or 0, else defaultValue
	 */
	public static Integer getByDefault(Integer value, Integer defaultValue) {
		if (value != null && value != 0) {
			return value;
		} else {
			return defaultValue;
		}
	}

	/**
	 * @return str.replaceAll(exp, rep) OK
	 */
	public static String replaceAll(String str, String e, String r) throws Exception {
		try {
			if (str == null || e == null) {
				return null;
			}
			// Pattern.quote makes e literal and quoteReplacement keeps '$' and '\' in r literal,
			// so neither is read as regex syntax.
			return str.replaceAll(Pattern.quote(e), Matcher.quoteReplacement(r));
		} catch (Exception ex) {
			throw new DblErrorException("EvlaraFunctions.replaceAll(" + str + ") - " + ex.getMessage(), ex);
		}
	}

	/**
	 * Substitui o caractere e por r, usando um caractere auxiliar intermediário
	 */
	public static String replaceAll(String str, char e, String r) throws Exception {
		if (str != null) {
			String aux = String.valueOf((char) 254);
			// e is first swapped for an auxiliary character, and that character is then replaced
			// as a literal. Text that already contains the auxiliary character is replaced as
			// well.
			return replaceAll(str.replace(e, (char) 254), aux, r);
		} else {
			return null;
		}
	}

	/**
	 * CONVERTE A STRING EM ARRAY DE INTEGER
	 */
	public static Integer[] splitInteger(String str, String exp) throws Exception {
		String[] sa = split(str, exp);
		Integer[] ia = new Integer[sa.length];
		for (int i = 0; i < sa.length; i++) {
			// Empty items, such as the middle one in "1,,2", fail parseInt with
			// NumberFormatException.
			ia[i] = Integer.parseInt(sa[i]);
		}
		return ia;
	}

	/**
	 * @return SPLIT COMO DESEJADO
	 */
	public static String[] split(String str, String exp) throws Exception {
		if (str == null) {
			return null;
		}
		// Splitting goes through a fixed marker so exp is matched literally. Any occurrence of the
		// marker text in str splits there too. String.split drops trailing empty items, so "1,2,,"
		// gives two items.
		str = replaceAll(str, exp, "evlaraFunctionsSplit");
		return str.split("evlaraFunctionsSplit");
	}

	/**
	 * @return JOIN COMO DESEJADO
	 */
	public static String join(String[] str) {
		StringBuilder aux = new StringBuilder();
		if (str != null) {
			for (int x = 0, n = 0; x < str.length; x++) {
				if (str[x] != null) {
					if (n++ > 0) {
						aux.append(",");
					}
					aux.append("'").append(str[x]).append("'");
				}
			}
		}
		return aux.toString();
	}

	/**
	 * @return JOIN COMO DESEJADO
	 */
	public static String join(String[] str, String sep) {
		StringBuilder aux = new StringBuilder();
		if (str != null) {
			for (int x = 0, n = 0; x < str.length; x++) {
				if (str[x] != null) {
					if (n++ > 0) {
						aux.append(sep);
					}
					aux.append(str[x]);
				}
			}
		}
		return aux.toString();
	}

	/**
	 * @return EVLARA JOIN COMO STRING NUMERICA
	 */
	public static String joinAsNumeric(String[] str) {
		StringBuilder aux = new StringBuilder();
		if (str != null) {
			for (int x = 0, n = 0; x < str.length; x++) {
				if (str[x] != null) {
					if (n++ > 0) { aux.append(","); }
					aux.append(str[x]);
				}
			}
		}
		return aux.toString();
	}

	/**
	 * @return EVLARA JOIN COMO DESEJADO
	 */
	public static String join(Integer[] str) {
		StringBuilder aux = new StringBuilder();
		if (str != null) {
			for (int x = 0, n = 0; x < str.length; x++) {
				if (str[x] != null) {
					if (n++ > 0) {
						aux.append(",");
					}
					aux.append(DblEvlaraFormatter.integerToString(str[x]));
				}
			}
		}
		return aux.toString();
	}

	/**
	 * @return EVLARA JOIN COMO DESEJADO
	 */
	public static String join(Double[] str) {
		StringBuilder aux = new StringBuilder();
		if (str != null) {
			for (int x = 0, n = 0; x < str.length; x++) {
				if (str[x] != null) {
					if (n++ > 0) {
						aux.append(",");
					}
					aux.append("'").append(DblEvlaraFormatter.doubleToString(str[x])).append("'");
				}
			}
		}
		return aux.toString();
	}

	/**
	 * @return DEIXA A ENTRADA EM MAIÚSCULO, SEM ACENTOS E SEM PONTUAÇÃO PARA PESQUISA
	 */
	public static String searchString(String str) throws Exception {
		String retorno = str;
		if (str != null) {
			// Uppercasing first means only uppercase accented letters need mapping. Quotes are
			// doubled before punctuation is stripped, so "São-Paulo's" becomes "SAOPAULO''S".
			retorno = str.toUpperCase();
			retorno = replaceAll(retorno, "Á", "A");
			retorno = replaceAll(retorno, "À", "A");
			retorno = replaceAll(retorno, "Ã", "A");
			retorno = replaceAll(retorno, "Â", "A");
			retorno = replaceAll(retorno, "Ä", "A");
			retorno = replaceAll(retorno, "É", "E");
			retorno = replaceAll(retorno, "È", "E");
			retorno = replaceAll(retorno, "Ê", "E");
			retorno = replaceAll(retorno, "Ë", "E");
			retorno = replaceAll(retorno, "Í", "I");
			retorno = replaceAll(retorno, "Ì", "I");
			retorno = replaceAll(retorno, "Î", "I");
			retorno = replaceAll(retorno, "Ï", "I");
			retorno = replaceAll(retorno, "Ó", "O");
			retorno = replaceAll(retorno, "Ò", "O");
			retorno = replaceAll(retorno, "Õ", "O");
			retorno = replaceAll(retorno, "Ô", "O");
			retorno = replaceAll(retorno, "Ö", "O");
			retorno = replaceAll(retorno, "Ú", "U");
			retorno = replaceAll(retorno, "Ù", "U");
			retorno = replaceAll(retorno, "Û", "U");
			retorno = replaceAll(retorno, "Ü", "U");
			retorno = replaceAll(retorno, "Ç", "C");
			retorno = replaceAll(retorno, "Y", "I");
			retorno = replaceAll(retorno, "'", "''");
			retorno = replaceAll(retorno, ".", "");
			retorno = replaceAll(retorno, ",", "");
			retorno = replaceAll(retorno, "-", "");
		}
		return retorno;
	}

	/**
	 * DEIXA O NOME DO ARQUIVO EM FORMATO, APROPRIADO PARA NOME DE ARQUIVO
	 */
	public static String fileName(String str) throws Exception {
		String retorno = str;
		if (str != null) {
			retorno = str.toUpperCase();
			// The ISO-8859-1 prefix and the =XX codes must be replaced before single '?', '=' and
			// '-' are stripped, since those characters are part of them. The output is uppercase
			// except for the 'c' and 'a' inserted here.
			retorno = replaceAll(retorno, "=?ISO-8859-1?Q?", "");
			retorno = replaceAll(retorno, "=2E", ".");
			retorno = replaceAll(retorno, "=C7", "C");
			retorno = replaceAll(retorno, "=C3", "A");
			retorno = replaceAll(retorno, "=E7", "c");
			retorno = replaceAll(retorno, "=E3", "a");
			retorno = replaceAll(retorno, "=2DB?=", "");
			retorno = replaceAll(retorno, "\t", "");
			retorno = replaceAll(retorno, "?", "");
			retorno = replaceAll(retorno, "=", "");
			retorno = replaceAll(retorno, "'", "");
			retorno = replaceAll(retorno, ",", "");
			retorno = replaceAll(retorno, "-", "");
			retorno = replaceAll(retorno, "/", "");
		}
		return retorno;
	}

	/**
	 * @return SE O DADO É MAIOR QUE ZERO, ENTENDE-SE QUE TEM DADO
	 */
	public static boolean hasData(Integer key) {
		return key != null && key > 0;
	}

	/**
	 * @return SE O DADO É MAIOR QUE ZERO, ENTENDE-SE QUE TEM DADO
	 */
	public static boolean hasData(Double key) {
		return key != null && key > 0;
	}

	/**
	 * @return SE O DADO NÃO É NULO, ENTENDE-SE QUE TEM DADO
	 */
	public static boolean hasData(Object key) {
		// Arguments with static type Integer or Double resolve to the overloads above, which test
		// greater than zero; this one only checks non-null.
		return key != null;
	}

	/**
	 * @return APENAS OS DÍGITOS DA STRING
	 */
	public static String numbers(String txt) {
		for (int i = 0; txt != null && i < txt.length(); i++) {
			if (txt.charAt(i) < '0' || txt.charAt(i) > '9') {
				// Removing a character shifts the rest left, so i steps back to examine the
				// character now at i. "12.3-4" gives "1234", and null is returned as null.
				txt = txt.substring(0, i) + txt.substring(i + 1, txt.length());
				i--;
			}
		}
		return txt;
	}

	/**
	 * @return MÁSCARA DO CPF
	 */
	public static String formatarCPF(String cpf) throws Exception {
		// isCPF returning true guarantees exactly 11 digits, so these substrings stay in range;
		// 12345678909 becomes 123.456.789-09.
		if (isCPF(cpf)) {
			cpf = numbers(cpf);
			cpf = cpf.substring(0, 3) + "." + cpf.substring(3, 6) + "." + cpf.substring(6, 9) + "-" + cpf.substring(9, 11);
		}
		return cpf;
	}

	/**
	 * @return MASCARA DO CNPJ
	 */
	public static String formatarCNPJ(String cnpj) throws Exception {
		// A valid CNPJ has exactly 14 digits, giving the mask 00.000.000/0000-00.
		if (isCNPJ(cnpj)) {
			cnpj = numbers(cnpj);
			cnpj = cnpj.substring(0, 2) + "." + cnpj.substring(2, 5) + "." + cnpj.substring(5, 8) + "/" + cnpj.substring(8,12) + "-" + cnpj.substring(12, 14);
		}
		return cnpj;
	}

	/**
	 * @return SE É VALIDO O CPF ENVIADO
	 */
	public static boolean isCPF(String cpf) throws Exception {
		try {
			//Testa o tamanho do CPF
			if(cpf == null) { return false; }
			cpf = numbers(cpf);
			if(cpf.length() != 11) { return false; }

			//Armazena os 9 primeiros números
			String nm = (cpf.substring(0, 9));

			//Armazena os número de 9,10
			String dv = cpf.substring(9,cpf.length());

			//SE ALGUM DOS CASOS ABAIXO FOR IDÊNTICO, RESULTADO SEMPRE SERÁ CORRETO
			if(
				cpf.equals("00000000000") || cpf.equals("11111111111") || cpf.equals("22222222222") || cpf.equals("33333333333") || cpf.equals("44444444444") ||
				cpf.equals("55555555555") || cpf.equals("66666666666") || cpf.equals("77777777777") || cpf.equals("88888888888") || cpf.equals("00000000191") ||
				cpf.equals("99999999999")
			) { return false; }

			//Vericação do primeiro DV
			//É utilizado um peso
			int d1 = 0;
			int ax = 0;

			//É feita uma numeração regressiva de 10 a 2
			//na posição e 0 a 8
			for (int i = 0; i < 9; i++) {
				ax = Integer.parseInt(String.valueOf(nm.charAt(i)));
				d1 += ax * (10 - i);
			}

			//Pega o mod de 11 dos digitos dos dados numéricos
			d1 = (11 - (d1 % 11));

			//Se o resultado for maior que 9 o dígito será igual a zero
			if (d1 > 9) {
				d1 = 0;
			}

			//Faz a primeira verificação
			if (Integer.parseInt(String.valueOf(dv.charAt(0))) != d1) { //Se for difente não precisa testar o segundo dv, já que o CPF é inválido
				return false;
			}

			//Verificação do segundo DV
			d1 *= 2;
			for (int i = 0; i < 9; i++) {
				ax = Integer.parseInt(String.valueOf(nm.charAt(i)));
				d1 += ax * (11 - i);
			}

			d1 = (11 - (d1 % 11));
			if (d1 > 9) {
				d1 = 0;
			}

			//Faz a segunda verificação
			return Integer.parseInt(String.valueOf(dv.charAt(1))) == d1;
		} catch (Exception ex) {
			throw new DblErrorException("EvlaraFunctions.isCPF(" + cpf + ") - " + ex.getMessage(), ex);
		}
	}

	/**
	 * @return Se é válido um CNPJ
	 */
	public static boolean isCNPJ(String cnpj) throws Exception {
		try {
			//Verifica o tamanho do CNPJ
			if (cnpj == null) { return false; }
			cnpj = numbers(cnpj);
			if (cnpj.length() != 14) { return false; }

			if (cnpj.equals("00000000000000")) { return false; }

			int Soma, ContIni, ContFim, Digito, Mult , K;
			String controle = "";

			//Obter a parte numérica do CNPJ
			String nm = cnpj.substring(0,12);
			String dv = cnpj.substring(12,cnpj.length());

			Digito = 0;
			ContIni = 1;
			ContFim = 12;
			K = 0;
			Soma = 0;

			// Two passes compute the two check digits. Pass 1 weights the 12 base digits
			// 5,4,3,2,9,8,7,6,5,4,3,2. Pass 2 shifts the window by one (ContIni 2, ContFim 13, K
			// 1) to get 6,5,4,3,2,9,8,7,6,5,4,3, and adds the first check digit with weight 2.
			for (int j = 1; j <= 2; j++) {
				Soma = 0;
				for (int i = ContIni; i <= ContFim; i++) {
					Mult = ((ContFim + 1) + j) - i;
					// Weights above 9 wrap back to 2..5, so 10 becomes 2 and 13 becomes 5.
					if (Mult > 9) {
						Mult = Mult - 8;
					}
					Soma += Integer.parseInt(nm.substring(i - j, i - K)) * Mult;
				}
				if (j == 2) {
					Soma += (2 * Digito);
				}
				// (Soma * 10) % 11 equals 11 minus the remainder of Soma; remainders 0 and 1 both
				// end as digit 0 after the check below.
				Digito = ((Soma * 10) % 11);
				if (Digito == 10) {
					Digito = 0;
				}
				controle = controle + Digito;

				ContIni = 2;
				K = 1;
				ContFim = 13;
			}

			return DblEvlaraFunctions.equals(controle, dv);
		} catch (Exception ex) {
			throw new DblErrorException("EvlaraFunctions.isCNPJ(" + cnpj + ") - " + ex.getMessage(), ex);
		}
	}

	/**
	 * @return DÍGITO PELO MÓDULO 10 DE ACORDO COM A DOCUMENTAÇÃO
	 */
	public static int modulo10(String numero) {
		int soma = 0;
		int fator = 2;
		int digito = 0;

		String[] num = numero.split("");
		// Weights alternate 2,1 starting from the rightmost digit, and two-digit products are
		// replaced by the sum of their digits.
		for(int i=num.length-1; i>=0; i--) {
			int parcial = (Integer.parseInt(num[i])) * fator;
			if(parcial > 9) {
				String aux = Integer.toString(parcial);
				String[] par = aux.split("");
				parcial = (Integer.parseInt(par[0]) + Integer.parseInt(par[1]));
			}
			soma += parcial;
			fator = fator == 2 ? 1 : 2;
		}

		int resultado = soma / 10;
		int resto = soma - (resultado*10);

		// A remainder of 0 gives digit 0, not 10.
		digito = 10 - resto;
		if(digito == 10) { digito = 0; }

		return digito;
	}

	/**
	 * @return DÍGITO PELO MÓDULO 11 DE ACORDO COM A DOCUMENTAÇÃO
	 */
	public static int modulo11(String numero) {
		int soma = 0;
		int fator = 2;
		int digito = 0;

		String[] num = numero.split("");
		for (int i=num.length-1; i>=0; i--) {
			int parcial = (Integer.parseInt(num[i])) * fator;
			soma += parcial;
			// Weights cycle 2..9 starting from the rightmost digit.
			fator = fator == 9 ? 2 : fator + 1;
		}

		int resultado = soma / 11;
		int resto = soma - (resultado*11);

		digito = 11 - resto;
		// Remainders 0, 1 and 10 all yield 1, so the result is always 1..9.
		if((digito == 0) || (digito == 1) || (digito > 9)) { digito = 1; }

		return digito;
	}

	/**
	 * @return DÍGITO PELO MÓDULO 11 DE ACORDO COM O BB
	 */
	public static String modulo11BB(String numero) {
		int soma = 0;
		int fator = 9;
		String digito = "";

		String[] num = numero.split("");
		for (int i=num.length-1; i>=0; i--) {
			int parcial = (Integer.parseInt(num[i])) * fator;
			soma += parcial;
			// Weights run 9 down to 2 from the rightmost digit, then restart at 9.
			fator = fator == 2 ? 9 : fator - 1;
		}

		int resultado = soma / 11;
		int resto = soma - (resultado*11);

		// The digit is the plain remainder, and a remainder of 10 is written as "X".
		if(resto < 10) {
			digito = Integer.toString(resto);
		} else {
			digito = "X";
		}

		return digito;
	}

	/**
	 * @return VALOR DO FATOR DE VENCIMENTO DE ACORDO COM A DOCUMENTAÇÃO
	 */
	public static long fatorVencimento(Date vencimento) {
		// The due-date factor is the day count from this fixed base date to vencimento.
		Date r = DblEvlaraFormatter.stringToDate("07/10/1997 00:00:01", DblEvlaraFormatter.LONG_DATE);
		return DblDateFunctions.dateToDays(vencimento) - DblDateFunctions.dateToDays(r);
	}

	/**
	 * @return FORMATA NÚMERO DE ACORDO COM AS ESPECIFICAÇÕES [GERAL: 0 (ESQUERDA); VALOR: 0 (ESQUERDA); CONVENIO: VAZIO (DIREITA)]
	 */
	public static String formataNumero(String numero, int loop, String insert) {
		// Defaults to "geral": commas are removed and padding goes on the left.
		return formataNumero(numero, loop, insert, "geral");
	}

	/**
	 * @return FORMATA NÚMERO DE ACORDO COM AS ESPECIFICAÇÕES [GERAL: 0 (ESQUERDA); VALOR: 0 (ESQUERDA); CONVENIO: VAZIO (DIREITA)]
	 */
	public static String formataNumero(String numero, int loop, String insert, String tipo) {
		// "valor" and "geral" drop commas and pad on the left. "convenio" pads on the right
		// without removing commas. Any other tipo returns numero unchanged. ("12,34", 6, "0")
		// gives "001234".
		if("valor".equals(tipo) || "geral".equals(tipo)) {
			numero = numero.replaceAll(",", "");

			while(numero.length() < loop) {
				numero = insert + numero;
			}
		} else if("convenio".equals(tipo)) {
			while(numero.length() < loop) {
				numero = numero + insert;
			}
		}

		return numero;
	}

	public static String doubleValue(Double db) {
		String aux = DblEvlaraFormatter.doubleToString(db);
		String rt = "";
		for(int x=0; x<aux.length(); x++) {
			String vl = Character.toString(aux.charAt(x));
			// Only digit characters survive, so sign and separators are dropped and a value and
			// its negative give the same text.
			if(
				"0".equals(vl) ||
				"1".equals(vl) ||
				"2".equals(vl) ||
				"3".equals(vl) ||
				"4".equals(vl) ||
				"5".equals(vl) ||
				"6".equals(vl) ||
				"7".equals(vl) ||
				"8".equals(vl) ||
				"9".equals(vl)
			) {
				rt = rt + vl;
			}
		}
		return rt;
	}

	/**
	 * Preenche à esquerda de str com fill repetido loop vezes
	 */
	public static String fillLeft(String str, int loop, String fill) {
		String retorno = "";
		for(int x=1; x<=loop; x++) {
			retorno = retorno + fill;
		}
		// Always prepends loop copies regardless of str length; loop of 0 or less returns str
		// unchanged.
		return retorno + str;
	}

	public static String tab(int loop) {
		String retorno = "";
		// Produces loop - 1 blocks of eight spaces: tab(3) is 16 spaces, while tab(1) and tab(0)
		// are empty.
		for(int x = 1; x < loop; x++) {
			retorno += "        ";
		}
		return retorno;
	}

	public static String noNull(String str) {
		if(str == null) { return ""; }
		return str;
	}

}
