/*
 * Takes the list passed to b, wraps its first SkuDetails in an f_2 parameter object, and tries to
 * start a purchase through the shared BillingManager.billingClient. A chain of checks on client
 * fields can end the attempt early, reporting a preset o_2 result through client.d. When the
 * checks pass, a request Bundle is built from the SKU's JSON and the activity's intent. A u_2 or
 * w_2 request is then submitted via client.f and its Bundle response is awaited. A zero code leads
 * to starting ProxyBillingActivity with the returned BUY_INTENT. Any other code, a timeout or an
 * exception is reported through client.d instead.
 */
package app.billing.flow;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import z2.p_2;
import z2.r_2;

/**
 * The stored activity has two roles: its intent supplies the optional PROXY_PACKAGE extra, and it
 * is the context that starts ProxyBillingActivity.
 */
public final class PurchaseLauncher implements i_2 {
	public final Activity activity;

	public PurchaseLauncher(Activity activity) {
		this.activity = activity;
	}

	// Receives the queried SKU details and launches the purchase flow for the first one.
	@Override
	public final void b(g_2 billingResult, List list) {
		Activity activity = this.activity;
		// A null or empty list does nothing: no purchase is attempted and no result is reported.
		if (list != null && !list.isEmpty()) {
			Object first = list.get(0);
			// Only the first element is used and any further entries are ignored; the cast throws
			// ClassCastException if that element is not a SkuDetails.
			SkuDetails skuDetails = (SkuDetails) first;
			ArrayList skuDetailsList = new ArrayList<>();
			skuDetailsList.add(skuDetails);
			// With exactly one element added, the emptiness and size > 1 checks never trigger;
			// only a null first element throws, through the contains(null) check.
			if (skuDetailsList.isEmpty()) {
				throw new IllegalArgumentException("Details of the products must be provided.");
			}
			if (skuDetailsList.contains(null)) {
				throw new IllegalArgumentException("SKU cannot be null.");
			}
			if (skuDetailsList.size() > 1) {
				SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
				String type = firstDetails.b();
				for (int i = 0, size = skuDetailsList.size(); i < size; i++) {
					SkuDetails other = (SkuDetails) skuDetailsList.get(i);
					// Items of type play_pass_subs are exempt from the matching rule, so types
					// subs and play_pass_subs pass together, while subs and inapp throw.
					if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !type.equals(other.b())) {
						throw new IllegalArgumentException("SKUs should have the same type.");
					}
				}
				// Package names are compared against the first item's c(), with the same
				// play_pass_subs exemption.
				String packageName = firstDetails.c();
				for (int i = 0, size = skuDetailsList.size(); i < size; i++) {
					SkuDetails other = (SkuDetails) skuDetailsList.get(i);
					if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
							&& !packageName.equals(other.c())) {
						throw new IllegalArgumentException("All SKUs must have the same package name.");
					}
				}
			}
			f_2 flowParams = new f_2();
			// Flag a is true when the SKU's c() string is non-empty; later it counts as an extra
			// option and so requires client.j.
			flowParams.a = !((SkuDetails) skuDetailsList.get(0)).c().isEmpty();
			flowParams.b = null;
			flowParams.d = null;
			flowParams.c = null;
			flowParams.e = 0;
			// The copy keeps later edits to skuDetailsList out of flowParams.g.
			flowParams.g = new ArrayList<>(skuDetailsList);
			flowParams.h = false;
			p_2 unusedIterator = r_2.n;
			flowParams.f = z2.b_2.q;
			// The client is read from a static field on BillingManager; if it is null, nothing is
			// launched and responseCode stays null.
			c_2 client = BillingManager.billingClient;
			Integer responseCode;
			if (client != null) {
				g_2 result;
				// Every failure branch below sets result and reports it through client.d, then
				// leaves this labeled block, either by falling to its end or via break launch;
				// only the success path reaches o_2.j.
				launch: {
					// When client.a() returns false, no request is made and o_2.k is reported.
					if (!client.a()) {
						result = o_2.k;
						client.d(result);
					} else {
						ArrayList selected = new ArrayList<>();
						selected.addAll(flowParams.g);
						r_2 productParams = flowParams.f;
						Iterator iterator = selected.iterator();
						// Only the first items of the SKU list and of productParams are used;
						// requireNonNull makes a missing first SKU fail at once.
						SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
						p_2 productIterator = (p_2) productParams.listIterator(0);
						e_2 firstProduct = (e_2) (productIterator.hasNext() ? productIterator.next() : null);
						Objects.requireNonNull(firstSku);
						String sku = firstSku.a();
						String skuType = firstSku.b();
						// SKU type subs needs client.h; other types skip this check.
						if (skuType.equals("subs") && !client.h) {
							z2.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
							result = o_2.m;
							client.d(result);
						} else if (!(!flowParams.h
								&& flowParams.b == null
								&& flowParams.d == null
								&& flowParams.e == 0
								&& !flowParams.a) && !client.j) {
							// Reached when any extra option is set (h true, b or d non-null, e
							// nonzero, or flag a) while client.j is false; a SKU with a non-empty
							// c() trips this through flag a alone.
							z2.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
							result = o_2.g;
							client.d(result);
						} else if (selected.size() > 1 && !client.o) {
							z2.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
							result = o_2.n;
							client.d(result);
						} else if (!productParams.isEmpty() && !client.p) {
							z2.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
							result = o_2.p;
							client.d(result);
						} else {
							// client.r adds the enableAlternativeBilling extra below, and it also
							// requires client.j.
							boolean alternativeBilling = client.r;
							if (alternativeBilling && !client.j) {
								z2.i_2.f("BillingClient", "Current client doesn't support alternative billing.");
								result = o_2.q;
								client.d(result);
							} else {
								Future future;
								// client.j selects the u_2 request, which carries extraParams;
								// otherwise a w_2 request gets only the SKU and its type.
								if (client.j) {
									boolean supportsNewerApi = client.k;
									boolean pendingPurchasesEnabled = client.q;
									String libraryVersion = client.b;
									int cachedValue = z2.i_2.a;
									Bundle extraParams = new Bundle();
									// The version string from client.b is always sent; other keys
									// are added only when their value is set, so an absent key
									// means the value was unset.
									extraParams.putString("playBillingLibraryVersion", libraryVersion);
									int prorationMode = flowParams.e;
									if (prorationMode != 0) {
										extraParams.putInt("prorationMode", prorationMode);
									}
									if (!TextUtils.isEmpty(flowParams.b)) {
										extraParams.putString("accountId", flowParams.b);
									}
									if (!TextUtils.isEmpty(flowParams.d)) {
										extraParams.putString("obfuscatedProfileId", flowParams.d);
									}
									if (flowParams.h) {
										extraParams.putBoolean("vr", true);
									}
									if (!TextUtils.isEmpty(null)) {
										extraParams.putStringArrayList("skusToReplace",
												new ArrayList<>(Arrays.asList(new String[]{null})));
									}
									if (!TextUtils.isEmpty(flowParams.c)) {
										extraParams.putString("oldSkuPurchaseToken", flowParams.c);
									}
									if (!TextUtils.isEmpty(null)) {
										extraParams.putString("oldSkuPurchaseId", null);
									}
									if (!TextUtils.isEmpty(null)) {
										extraParams.putString("paymentsPurchaseParams", null);
									}
									// enablePendingPurchases is sent only when client.k and
									// client.q are both true.
									if (supportsNewerApi && pendingPurchasesEnabled) {
										extraParams.putBoolean("enablePendingPurchases", true);
									}
									if (alternativeBilling) {
										extraParams.putBoolean("enableAlternativeBilling", true);
									}
									if (!selected.isEmpty()) {
										ArrayList<String> skuDetailsTokens = new ArrayList<>();
										ArrayList<String> offerIdTokens = new ArrayList<>();
										ArrayList<String> offerIds = new ArrayList<>();
										ArrayList<Integer> offerTypes = new ArrayList<>();
										ArrayList<String> serializedDocIds = new ArrayList<>();
										boolean hasOfferIdToken = false;
										boolean hasOfferId = false;
										boolean hasOfferType = false;
										boolean hasSerializedDocId = false;
										for (Object item : selected) {
											SkuDetails details = (SkuDetails) item;
											// Offer fields come from the SKU's JSON in field b;
											// optString returns an empty string and optInt returns
											// 0 for a missing key.
											JSONObject json = details.b;
											// Each per-item list gets one entry per SKU, empty
											// strings included, so positions line up across the
											// lists; skuDetailsTokens is the exception and skips
											// empty tokens.
											if (!json.optString("skuDetailsToken").isEmpty()) {
												skuDetailsTokens.add(json.optString("skuDetailsToken"));
											}
											String offerIdToken = json.optString("offerIdToken");
											// Falls back to the key offer_id_token when
											// offerIdToken is missing or empty.
											if (offerIdToken.isEmpty()) {
												offerIdToken = json.optString("offer_id_token");
											}
											String offerId = json.optString("offer_id");
											int offerType = json.optInt("offer_type");
											String serializedDocId = json.optString("serializedDocid");
											offerIdTokens.add(offerIdToken);
											hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
											offerIds.add(offerId);
											hasOfferId |= !TextUtils.isEmpty(offerId);
											offerTypes.add(Integer.valueOf(offerType));
											hasOfferType |= offerType != 0;
											hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
											serializedDocIds.add(serializedDocId);
										}
										if (!skuDetailsTokens.isEmpty()) {
											extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
										}
										// A list is sent only if at least one item has a non-empty
										// or nonzero value, so one SKU with offer_type 0 leaves
										// SKU_OFFER_TYPE_LIST out.
										if (hasOfferIdToken) {
											extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
										}
										if (hasOfferId) {
											extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
										}
										if (hasOfferType) {
											extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
										}
										if (hasSerializedDocId) {
											extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
										}
										// The first SKU travels as the main sku argument, so only
										// items from index 1 on go into additionalSkus, paired by
										// index with their types.
										if (selected.size() > 1) {
											ArrayList<String> additionalSkus = new ArrayList<>(selected.size() - 1);
											ArrayList<String> additionalSkuTypes = new ArrayList<>(selected.size() - 1);
											for (int i = 1; i < selected.size(); i++) {
												additionalSkus.add(((SkuDetails) selected.get(i)).a());
												additionalSkuTypes.add(((SkuDetails) selected.get(i)).b());
											}
											extraParams.putStringArrayList("additionalSkus", additionalSkus);
											extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									} else {
										ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
										ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
										ArrayList<String> detailsTokens = new ArrayList<>();
										ArrayList<String> offerTokens = new ArrayList<>();
										if (productParams.size() > 0) {
											e_2 firstProductParams = (e_2) productParams.get(0);
											throw null;
										}
										extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
										if (!detailsTokens.isEmpty()) {
											extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
										}
										if (!additionalSkus.isEmpty()) {
											extraParams.putStringArrayList("additionalSkus", additionalSkus);
											extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									}
									// If an offer-token list was added but client.m is false, the
									// request is refused with o_2.o before any call is made.
									boolean containsKey = extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST");
									if (containsKey && !client.m) {
										result = o_2.o;
										client.d(result);
										break launch;
									}
									boolean hasPackageName;
									// hasPackageName records whether skuPackageName was sent; it
									// feeds the API version choice below.
									if (!TextUtils.isEmpty(firstSku.c())) {
										extraParams.putString("skuPackageName", firstSku.c());
										hasPackageName = true;
									} else {
										if (firstProduct != null) {
											throw null;
										}
										hasPackageName = false;
									}
									if (!TextUtils.isEmpty(null)) {
										extraParams.putString("accountName", null);
									}
									// A null intent is only logged, and the purchase continues
									// without the proxy fields.
									Intent intent = activity.getIntent();
									if (intent == null) {
										z2.i_2.f("BillingClient", "Activity's intent is null.");
									} else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
										String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
										extraParams.putString("proxyPackage", stringExtra);
										try {
											extraParams.putString("proxyPackageVersion",
													client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
										} catch (PackageManager.NameNotFoundException e) {
											// If the proxy package is not installed, a fixed
											// marker string is sent in place of its version name.
											extraParams.putString("proxyPackageVersion", "package not found");
										}
									}
									// Picks the billing API version that the request needs.
									int apiVersion;
									// The conditions are checked in order and the first match
									// wins: with client.p false, client.n true and a package name
									// present, the version is 15; with client.k false, the h flag
									// picks 7 over 6.
									if (client.p && !productParams.isEmpty()) {
										apiVersion = 17;
									} else if (client.n && hasPackageName) {
										apiVersion = 15;
									} else if (!client.k) {
										apiVersion = flowParams.h ? 7 : 6;
									} else {
										apiVersion = 9;
									}
									future = client.f(new u_2(client, apiVersion, sku, skuType, flowParams, extraParams), 5000L, null, client.c);
								} else {
									future = client.f(new w_2(client, sku, skuType), 5000L, null, client.c);
								}
								try {
									// The caller blocks on the future for at most 5000 ms; a
									// timeout or cancellation maps to o_2.l, and any other
									// exception, including one thrown inside the task, maps to
									// o_2.k.
									Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
									int code = z2.i_2.a(response, "BillingClient");
									String debugMessage = z2.i_2.d(response, "BillingClient");
									// A nonzero code read from the response aborts with a new g_2
									// that carries that code and the response's debug message.
									if (code != 0) {
										z2.i_2.f("BillingClient",
												new StringBuilder(52)
														.append("Unable to buy item, Error response code: ").append(code)
														.toString());
										result = new g_2();
										result.a_4 = code;
										result.b = debugMessage;
										client.d(result);
										break launch;
									}
									// The BUY_INTENT pending intent from the response is passed on
									// to ProxyBillingActivity, which is started from the stored
									// activity.
									Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
									buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
									activity.startActivity(buyIntent);
								} catch (TimeoutException | CancellationException e) {
									z2.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect",
											e);
									result = o_2.l;
									client.d(result);
									break launch;
								} catch (Exception e) {
									z2.i_2.g("BillingClient",
											"Exception while launching billing flow. Try to reconnect", e);
									result = o_2.k;
									client.d(result);
									break launch;
								}
								// Reached only after the activity start succeeds; unlike the
								// failure results, o_2.j is not passed to client.d.
								result = o_2.j;
							}
						}
					}
				}
				// responseCode takes a_4 from whichever result was set on the path above.
				if (result != null) {
					responseCode = result.a_4;
				} else {
					responseCode = null;
				}
			} else {
				responseCode = null;
			}
			if (responseCode != null) {
				responseCode.intValue();
			}
		}
	}
}
