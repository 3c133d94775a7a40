package br.evlara.dbl.util;

import br.evlara.util.dbl.exceptions.DblErrorException;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DblEvlaraFormatter {

    /**
     * Negatives are shown in parentheses with no decimals: -12.4 formats as "(12)".
     */
    public static String MASK_0DEC = "##0;(##0)";
    public static String MASK_2DEC = "#,##0.00;-#,##0.00";
    public static String MASK_4DEC = "#,##0.0000;-#,##0.0000";

    public static String DB_SHORT_DATE = "yyyy/MM/dd";
    public static String DB_LONG_DATE = "yyyy/MM/dd HH:mm:ss";

    public static String SHORT_DATE = "dd/MM/yyyy";
    public static String REMESSA_DATE = "ddMMyy";
    public static String LONG_DATE = "dd/MM/yyyy HH:mm";
    public static String FULL_DATE = "dd/MM/yyyy HH:mm:ss";
    public static String DB_FULL_DATE = "yyyy/MM/dd HH:mm:ss";
    public static String TIME = "HH:mm";
    
    /**
     * Converte uma String para uma Data, desde que a String esteja formatada de acordo com o pattern informado.
     * @param data String com a data que será convertida.
     * @param pattern Formato com o qual está a data na String.
     * @return Retorna a data desejada como objeto do tipo Date.
     */
    public static Date stringToDate(String data, String pattern) {
        data = nullTrim(data);
        if (data.equals(""))
            return null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            // A parse failure yields null rather than an exception. Text after the matched pattern
            // is ignored, and the default lenient parsing rolls invalid days forward, so
            // "31/02/2020" lands in March.
            return formatter.parse(data, new ParsePosition(0));
        } catch (Exception e) {
            return null;
        }
    }

    
    public static DblShortDate stringToShortDate(String data) {
        data = nullTrim(data);
        if (data.equals(""))
            return null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(DblEvlaraFormatter.SHORT_DATE);
            return new DblShortDate(formatter.parse(data, new ParsePosition(0)));
        } catch (Exception e) {
            return null;
        }
    }

    public static DblLongDate stringToLongDate(String data) {
        data = nullTrim(data);
        if (data.equals(""))
            return null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(DblEvlaraFormatter.LONG_DATE);
            return new DblLongDate(formatter.parse(data, new ParsePosition(0)));
        } catch (Exception e) {
            return null;
        }
    }

    public static DblFullDate stringToFullDate(String data) {
        data = nullTrim(data);
        if (data.equals(""))
            return null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(DblEvlaraFormatter.FULL_DATE);
            return new DblFullDate(formatter.parse(data, new ParsePosition(0)));
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized Double stringToDouble(String str) throws Exception {
	try {
            if (str == null) {
		return null;
            }
            double sinal = 1;
            // The leading minus is removed and applied afterwards, so the parse only sees the
            // positive subpattern: "-1.234,56" gives -1234.56. Text that doesn't parse leaves the
            // parse result null, and the resulting exception is rethrown as DblErrorException.
            if (str.indexOf("-") == 0) {
		sinal = -1;
		str = str.substring(1, str.length());
            }
            Double aux = df.parse(str, new ParsePosition(0)).doubleValue();
            if (aux == null) {
		return null;
            }
            return new Double(aux * sinal);
	} catch (Exception ex) {
            throw new DblErrorException("EvlaraFormatter.stringToDouble() - " + ex.getMessage(), ex);
	}
    }

    public static synchronized Double stringToDouble4(String str) throws Exception {
	try {
            if (str == null) {
                return null;
            }
            double sinal = 1;
            if (str.indexOf("-") == 0) {
                sinal = -1;
                str = str.substring(1, str.length());
            }
            Double aux = df4.parse(str, new ParsePosition(0)).doubleValue();
            if (aux == null) {
                return null;
            }
            return new Double(aux * sinal);
	} catch (Exception ex) {
            throw new DblErrorException("EvlaraFormatter.stringToDouble4() - " + ex.getMessage(), ex);
	}
    }

    public static String firstUp(String str) throws Exception {
	return str.substring(0, 1).toUpperCase().concat(str.substring(1));
    }

    /**
     * Converte uma base numérica para um Integer.
     * @param str String a ser convertido.
     * @return Retorna um valor inteiro.
     * @throws Exception Exceção padrão.
     */
    public static Integer stringToInteger(String str) throws Exception {
	try {
            // Unlike stringToInt, this trims, returns null for blank text and throws
            // DblErrorException for bad text.
            if ((str == null) || ("".equals(str.trim()))) {
                return null;
            }
            return new Integer(str.trim());
	} catch (Exception ex) {
            throw new DblErrorException("EvlaraFormatter.stringToInteger() - " + ex.getMessage(), ex);
	}
    }

    /**
     * Converte uma base numérica para um BigInteger.
     * @param str String a ser convertido.
     * @return Retorna um valor no tipo BigInteger
     * @throws Exception Exceção padrão.
     */
    public static BigInteger stringToBigInteger(String str) throws Exception {
	try {
            if ((str == null) || ("".equals(str.trim()))) {
		return null;
            }
            return new BigInteger(str.trim());
	} catch (Exception ex) {
            throw new DblErrorException("EvlaraFormatter.stringToBigInteger() - " + ex.getMessage(), ex);
	}
    }

    /**
     * Converte uma base numérica para um Double.
     * @param str String a ser convertido.
     * @return Retorna um valor no tipo Double
     */
    public static Double stringToRealDouble(String str) {
	if (str != null) {
            try {
                return new Double(str);
            } catch (Exception e) {
                return null;
            }
	} else {
            return null;
	}
    }

    /**
     * Converte uma base numérica para um int.
     * @param str String a ser convertido.
     * @return Retorna um valor no tipo int
     */    
    public static int stringToInt(String str) {
	// Null and unparseable text both give 0, the same as "0". The text isn't trimmed, so " 5" also
	// gives 0.
	if (str != null) {
            try {
                return new Integer(str).intValue();
            } catch (Exception e) {
                return 0;
            }
	} else {
            return 0;
	}
    }

    /**
     * Converte uma base numérica para um Long.
     * @param str String a ser convertido.
     * @return Retorna um valor no tipo Long
     */    
    public static Long stringToLong(String str) {
        if (str != null) {
            try {
                return new Long(str);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static Float stringToFloat(String str) throws Exception {
	if (str != null) {
            try {
                // Commas become dots so "1,5" and "1.5" both give 1.5. Text with both separators,
                // like "1.234,5", ends up unparseable and returns null.
                str = DblEvlaraFunctions.replaceAll(str, ",", ".");
                return new Float(str);
            } catch (Exception e) {
                return null;
            }
	} else {
            return null;
	}
    }

    public static String dateToString(Date data, String pattern) {
	String result = "";
	if (data != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            result = formatter.format(data);
	}
        return result;
    }

    public static String integerToString(Integer num) {
	if (num == null) {
            return null;
	}

	return num.toString();
    }

    public static String longToString(Long num) {
	if (num == null) {
            return null;
	}

	return num.toString();
    }
    
    public static Float roundFloat(Float F, int roundTo) throws Exception {
        if (F == null) {
            return null;
        }

        // roundTo 2 gives "#########.00". The pattern has no grouping, and stringToFloat accepts
        // either decimal separator, so the default locale's symbols still parse back. With HALF_UP
        // and roundTo 1, 1.25 becomes 1.3.
        String num = "#########.";

        for (int count = 0; count < roundTo; count++) {
            num = num + "0";
        }

        DecimalFormat df = new DecimalFormat(num);
        df.setRoundingMode(RoundingMode.HALF_UP);

        return stringToFloat(df.format(F));
    }

    /*
    Rotina para formatar Float usando o ponto como separador decimal
    */
    public static String floatToSql(Float num) {
        if (num == null) {
            return null;
        }
        return num.toString();
    }
    
    public static String floatToString(Float num) throws Exception {
	if (num == null) {
            return null;
	}

        String aux = DblEvlaraFunctions.replaceAll(num.toString(), ".", ",");

        // Drops a trailing ",0" only: 1.0 gives "1" and 1.5 gives "1,5".
        if (aux.length() - 2 == aux.indexOf(",0")) {
            aux = aux.substring(0, aux.length() - 2);
        }

	return aux;
    }

    public static String floatToHoraMinuto(Float num) throws Exception {
	if (num == null) {
            return "0h";
	}
        else {
            
            // The fraction becomes minutes and is truncated: 1.75 gives "1h 45m ". Negative input
            // keeps the sign in both parts, and the output keeps the trailing space.
            int hor = (int)(num - num % 1);
            Float aux = (num % 1) * 60;
            int min = (int)(aux - aux % 1);

            return hor + "h " + min + "m ";
        }
    }

    public static String realDoubleToString(Double num) {
	if (num == null) {
            return "";
	}
	return num.toString();
    }

    public static synchronized String doubleToString(Double num) {
        if (num == null) {
            return null;
        }

	return df.format(num);
    }

    public static synchronized String double4ToString(Double num) {
        if (num == null) {
            return null;
        }

	return df4.format(num);
    }
    
    public static String doubleTo_DBString(Double num) {
        if (num == null) {
            return null;
        }
        else {
            return num.toString();
        }
    }

    public static synchronized String doubleToLongString(Double num) {
	if (num == null) {
            return null;
	}
	return df0.format(num);
    }

    public static DblShortDate longToShort(DblLongDate data) {
        DblShortDate retorno = null;
        if (data != null) {
            // A new date is built from the same millisecond instant.
            retorno = new DblShortDate(data.getTime());
        }
        return retorno;
    }

    public static DblShortDate fullToShort(DblFullDate data) {
        DblShortDate retorno = null;
        if (data != null) {
            retorno = new DblShortDate(data.getTime());
        }
        return retorno;
    }

    public static String tab(String data, int size) {
        String aux = "";

        // Adds size - 1 groups of four spaces: tab("x", 3) has eight spaces before "x". A size of
        // 1 or less adds none.
        for (int x = 1; x < size; x++) {
            aux = aux + "    ";
        }
        return aux + data;
    }

    public static String zeroDecimal(Integer aux) {
        String retorno = integerToString(aux);
        // Null input fails when unboxed here. Every value below 10, negatives included, gets one
        // leading zero.
        if (aux < 10) {
            retorno = "0".concat(retorno);
        }
        return retorno;
    }

    /**
     * Returns "" for null. Calls with a plain int bind to the int overload, which pads an empty
     * string to size zeros instead.
     */
    public static String zeros(String data, Integer size) {
        String aux = "";
        if (data != null) {
            for (Integer x = 0; x < size - data.length(); x++) {
                aux = aux + "0";
            }
            return aux + data;
        }
        else
            return aux;
    }

    public static String htmlText(String out) {
        if (out != null)
            out = out.replaceAll("<", "< ");
        if (out != null)
            out = out.replaceAll(">", " >");
        if (out == null)
            out = "";
        return out;
    }

    /**
     * Rounds by going through the pt-BR text form: 1234.5678 becomes "1.234,57" and then 1234.57.
     */
    public static synchronized double double2Decimal(double num) throws Exception {
        return stringToDouble(df.format(num));
    }

    public static synchronized double double4Decimal(double num) throws Exception {
        return stringToDouble4(df4.format(num));
    }

    public static String zeros(String data, int size) {
        if (data == null) data = "";  
        String aux = "";
        // Data already at or longer than size is returned unchanged.
        for (int x = 0; x < size - data.length(); x++) {
            aux = aux + "0";
        }
        return aux + data;
    }

    //    A função brancosLeft concatena, à esquerda da String passada,
    //    a quantidade de espaços que falta para atingir o tamanho passado.
    //    Se o tamanho da String passada for maior ou igual ao tamanho
    //    passado para a função, a String é retornada sem alteração.
    //    Exemplos : brancosLeft("VAN", 5) - retorna "_ _VAN"
    //               brancosLeft("VAN", 1) - retorna "VAN"
    //    * Para facilitar a compreensão o '_' corresponde a um espaço.
    public static String brancosLeft(String data, int size){
        String aux = "";
        if (data.length() < size) {
            for (int x = 0; x < size - data.length(); x++) {
                aux = aux + " ";
            }
        }
        return aux + data;
    }

    //    A função brancosRight concatena, à direita da String passada,
    //    a quantidade de espaços que falta para atingir o tamanho passado.
    //    Se o tamanho da String passada for maior ou igual ao tamanho
    //    passado para a função, a String é retornada sem alteração.
    //    Exemplos : brancosRight("VAN", 5) - retorna "VAN_ _"
    //               brancosRight("VAN", 1)  - retorna "VAN"
    //    * Para facilitar a compreensão o '_' corresponde a um espaço.
    public static String brancosRight(String data, int size){
        String aux = "";
        if (data.length() < size) {
            for (int x = 0; x < size - data.length(); x++) {
                aux = aux + " ";
            }
        }
        return data + aux;
    }

    public static synchronized String doubleNoDecimal(double num) {
        return nd.format(num);
    }

    public static String joinStringArray(String ar[], String sep) {
        // Each element is wrapped in sep and separated by ", ": {"a","b"} with "'" gives "'a',
        // 'b'". Null or empty arrays give null.
        String out = " ";
        if (ar != null ) {
            for (int x = 0; x < ar.length; x++) {
                if (x == 0) {
                    out = sep + ar[x] + sep;
                } else {
                    out = out + ", " + sep + ar[x] + sep;
                }
            }
        }
        if (DblEvlaraFunctions.equals(out, " "))
            return null;
        else
            return out;
    }

    public static String joinIntArray(int ar[]) {
        // An empty array returns a single space.
        String out = " ";
        for (int x = 0; x < ar.length; x++) {
            if (x == 0) {
                out = Integer.toString(ar[x]);
            } else {
                out = out + ", " + Integer.toString(ar[x]);
            }
        }
        return out;
    }

    public static String nullTrim(String value) {
        return value == null ? "" : value.trim();
    }

    public static String nullTrim(Date value) {
        // Unlike the String overload, this returns Date.toString() and does no trimming.
        return value == null ? "" : value.toString();
    }

    /**
     * Built during class initialization after the MASK_ fields above, so the masks are already
     * set. Each format keeps the pattern it was given, so reassigning a MASK_ field later doesn't
     * change these. The pt-BR symbols make '.' the grouping separator and ',' the decimal one:
     * 1234.5 formats as "1.234,50". DecimalFormat is not thread-safe, so the methods that use
     * these are synchronized.
     */
    private static DecimalFormat df = new DecimalFormat(MASK_2DEC, new DecimalFormatSymbols(new Locale("pt", "BR")));
    private static DecimalFormat df4 = new DecimalFormat(MASK_4DEC, new DecimalFormatSymbols(new Locale("pt", "BR")));
    private static DecimalFormat df0 = new DecimalFormat(MASK_0DEC, new DecimalFormatSymbols(new Locale("pt", "BR")));
    private static final DecimalFormat nd = new DecimalFormat("#0;(#0)", new DecimalFormatSymbols(new Locale("pt", "BR")));

}
