package app.device;

import android.content.Context;

import com.quick.qt.commonsdk.DefaultDeviceInfo;

import el.NotNull;
import el.Nullable2;

public final class CustomDeviceInfo extends DefaultDeviceInfo {
  @NotNull
  public final String deviceTag = "TrackEvent.CustomDevice";

  /**
   * This override adds nothing: the result and any null handling come from the superclass.
   */
  @Override
  @Nullable2
  public String getOaid(@Nullable2 Context context) {
    return super.getOaid(context);
  }

}
