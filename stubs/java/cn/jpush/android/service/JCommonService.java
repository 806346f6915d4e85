// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService: a plain Service that
// nothing binds to, as no push connection exists.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
