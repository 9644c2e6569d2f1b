/*
 * Adds nothing to its parent; the landscape chart launches this class instead only on API level
 * 26.
 */
package com.quadano.quadano.consumption;

public class ConsumptionLandscapeDetailActivityOreo extends ConsumptionLandscapeDetailActivity {
}
