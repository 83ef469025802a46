// Stand-in for the Google Mobile Ads SDK's internal native-ad-loaded listener (the SDK is not
// served here): no stand-in load fills, so it is never called.
package adinternal;

public final class AdListenerStub {
}
