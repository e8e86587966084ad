/*
 * Returns a non-null map of header names to values to attach to requests.
 */
package app.network2;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface HeaderProvider {

    @NotNull
    //需要添加请求头的key和value
    Map<String, String> getHeaders();
}
