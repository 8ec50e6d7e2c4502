/* Stand-in for the Umeng push SDK's ITagManager: only its Result type is used. */
package com.umeng.message.common.inter;

import java.util.Set;

public interface ITagManager {

    class Result {
        private final String tags;

        public Result(Set<String> tags) {
            this.tags = String.valueOf(tags);
        }

        @Override
        public String toString() {
            return "tags=" + tags;
        }
    }
}
