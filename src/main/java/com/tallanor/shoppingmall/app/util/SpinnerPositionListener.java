/*
 * Records the county picked on the county spinner into host.outer's countyId and countyName,
 * reaching that state through the CitySpinnerListener that installed this listener.
 */
package com.tallanor.shoppingmall.app.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class SpinnerPositionListener implements OnItemSelectedListener
{

    final CitySpinnerListener parent;

    SpinnerPositionListener(final CitySpinnerListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1,
            final int arg2, final long arg3)
    {
        // Ignores the callback arguments and reads the spinner's current position and label, just
        // as the city listener does.
        parent.host.outer.countyId = parent.host.outer.countySpinner
                .getSelectedItemPosition();
        parent.host.outer.countyName = parent.host.outer.countySpinner
                .getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0)
    {
    }

}
