/*
 * Final class with no fields or methods, so its instances carry no data.
 */
package pw.z.evnoren.bean.response;

public final class UserReportDetailResponse {
}
