/*
 * Defines four named UI states as constants, with no fields or behaviour.
 */
package pw.z.cynolin.bean;

public enum CynoLinUIState {
  RECORDING,
  CANCEL,
  TRANSLATION,
  TRANSLATION_SUCCESS
}
