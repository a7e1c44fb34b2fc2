package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import garvidor.company.dollachang.Component.DeviceUtils;

/**
 * Spinner adapter over R.array.CountryCodes entries of the form "98,IR" (dialling code, ISO
 * country). The items stay those raw strings (callers split getSelectedItem() on ","); each row
 * shows them as "IR +98".
 */
public class CountriesListAdapter extends ArrayAdapter<String> {

    public Context context;
    public String[] values;

    public CountriesListAdapter(Context context, String[] values) {
        super(context, android.R.layout.simple_spinner_item, values);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.context = context;
        this.values = values;
    }

    /** Index of the entry for the device's country (DeviceUtils), -1 if it is not in the list. */
    public int getPositionForDeviceCountry() {
        String country = DeviceUtils.getDeviceCountryCode(context);
        for (int i = 0; i < values.length; i++) {
            String[] parts = values[i].split(",");
            if (parts.length > 1 && parts[1].trim().equalsIgnoreCase(country)) return i;
        }
        return -1;
    }

    /** The bare dialling code of an entry, e.g. "98" for "98,IR". */
    public String getCountryCode(int position) {
        return values[position].split(",")[0].trim();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View row, int position) {
        String[] parts = values[position].split(",");
        String text = parts.length > 1 ? parts[1].trim() + " +" + parts[0].trim() : "+" + parts[0].trim();
        ((TextView) row).setText(text);
        return row;
    }
}
