/* Stand-in for the kaopu base framework's IUIDataListener: receives a parsed HTTP result or the Volley error. */
package com.kaopu.core.basecontent.http.inf;

import com.android.volley.VolleyError;

public interface IUIDataListener {

    void uiDataSuccess(Object object);

    void uiDataError(VolleyError error);
}
