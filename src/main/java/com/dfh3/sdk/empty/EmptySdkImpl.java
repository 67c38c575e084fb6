package com.dfh3.sdk.empty;

import com.sdk.SdkBase;

/**
 * Empty channel: SdkBase's own hooks, with no SDK behind them.
 */
public class EmptySdkImpl extends SdkBase {
}
