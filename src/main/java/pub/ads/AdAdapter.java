/*
 * Defines what every ad network adapter provides: loading with a result listener, a readiness
 * check, showing, extra values and teardown.
 */
package pub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public interface AdAdapter {
    // 取消
    void destroy();

    // 获得其他值
    Object getExtra(String key);

    // 判断是否准备就绪
    boolean isReady();

    // 加载
    void load(Context context, AdRequest request, Map<String, Object> extras, AdListener<AdAdapter> listener);

    // 展示
    void show(AdRequest request, AdListener<AdAdapter> listener);

    /**
     * Interface fields are implicitly public static final, so all implementations share this
     * single main-thread handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
}
