package garvidor.company.dollachang.Component;

/**
 * Groups the digits of a whole number by thousands with ",", e.g. "1500000" gives "1,500,000" and
 * "-25000" gives "-25,000". A fraction part is kept as it is ("1234.5" gives "1,234.5"). Anything
 * that is not such a number (null, "", "abc") is returned unchanged.
 */
public class Number_Formater_Aln {

    public String GetMoneyFormat(String number) {
        if (number == null) return null;
        String s = number.trim();
        if (!s.matches("-?\\d+(\\.\\d+)?")) return number;
        String sign = s.startsWith("-") ? "-" : "";
        if (!sign.isEmpty()) s = s.substring(1);
        int dot = s.indexOf('.');
        String whole = dot < 0 ? s : s.substring(0, dot);
        String fraction = dot < 0 ? "" : s.substring(dot);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) out.append(',');
            out.append(whole.charAt(i));
        }
        return sign + out + fraction;
    }
}
