/*
 * Resolves a hostname for OkHttp through InetAddress.getAllByName and returns all of its
 * addresses, with IPv4 entries placed ahead of IPv6 ones.
 */
package com.zenvetia.zspark.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null name is reported as UnknownHostException, the checked type that callers of lookup
        // already handle.
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        } else {
            try {
                List<InetAddress> result = new ArrayList<>();
                // IPv4 addresses are moved to the front of the list
                for (InetAddress address : InetAddress.getAllByName(hostname)) {
                    if (address instanceof Inet4Address) {
                        // Inserting at index 0 also reverses the IPv4 order: resolver output v4a,
                        // v6, v4b becomes v4b, v4a, v6.
                        result.add(0, address);
                    } else {
                        result.add(address);
                    }
                }
                return result;
            } catch (NullPointerException e) {
                // A NullPointerException from getAllByName is rethrown as UnknownHostException
                // with the original as its cause, so callers deal with one exception type.
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behaviour");
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    }
}
