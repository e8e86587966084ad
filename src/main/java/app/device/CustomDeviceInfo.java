/*
 * Extends DefaultDeviceInfo with a fixed tag string and an OAID override that just defers to the
 * parent implementation.
 */
package app.device;

import android.content.Context;

import com.quick.qt.commonsdk.DefaultDeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomDeviceInfo extends DefaultDeviceInfo {
  @NotNull
  public final String deviceTag = "TrackEvent.CustomDevice";

  @Override
  @Nullable
  public String getOaid(@Nullable Context context) {
    return super.getOaid(context);
  }

}
