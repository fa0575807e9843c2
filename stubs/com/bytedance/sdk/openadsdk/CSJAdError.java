// Stand-in for the Pangle ad SDK's load error (not served); the stand-in never fails.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
