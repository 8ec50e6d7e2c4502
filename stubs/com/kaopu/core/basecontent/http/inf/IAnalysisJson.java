/* Stand-in for the kaopu base framework's IAnalysisJson: turns a response body into the object handed to the listener. */
package com.kaopu.core.basecontent.http.inf;

public interface IAnalysisJson {

    Object getData(String json);
}
