package com.zalrezo.gundam.inf;

import android.os.Bundle;

/**
 * A presenter whose state is kept across re-creation.
 */
public interface ISaveRstore {
    Bundle onSaveInstance();

    void onRestoreInstanceState(Bundle savedInstanceState);
}
