package garvidor.company.dollachang.Component;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceUtils {

    /**
     * Get device country code
     *
     * @param context the app context
     * @return device country code
     */
    public static String getDeviceCountryCode(Context context) {
        String countryCode;

        // try to get country code from TelephonyManager service
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // query first getSimCountryIso()
        countryCode = tm.getSimCountryIso();
        // Empty means no SIM code is available, so the locale fallback is used.
        if (!TextUtils.isEmpty(countryCode)) {
            // SIM ISO codes can be lowercase, e.g. "ir" becomes "IR", matching the upper-case form
            // the locale fallback returns.
            return new Locale("", countryCode.toUpperCase()).getCountry();
        }

        // fall back to the locale of the current configuration
        return context.getResources().getConfiguration().locale.getCountry();
    }



}
