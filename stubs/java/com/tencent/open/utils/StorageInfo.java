// Stand-in for the QQ Open SDK's external storage info (the SDK is not served): root dir, total
// and available bytes.
package com.tencent.open.utils;

import java.io.File;

public class StorageInfo {
    public File a;
    public long b;
    public long c;
}
