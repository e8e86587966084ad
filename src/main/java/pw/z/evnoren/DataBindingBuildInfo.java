/*
 * Empty class that exists only to carry the @BindingBuildInfo annotation.
 */
package pw.z.evnoren;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
