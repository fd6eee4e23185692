/*
 * Lets the user pick an IPTV provider and takes that provider's first portal. onCreate subscribes
 * to loadProviders, and showProviders lists the provider names and wires clicks to loadPortals for
 * the clicked provider. onPortals hands the first portal to selectPortal, shows its url and closes
 * the activity. Both requests report failures through onError.
 */
package com.telvovia.stbemu.gui.masters;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.lannoren.R;
import com.telvovia.stbemu.httpapi.portals.Provider;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.List;

/**
 * The IPTV providers list the drawer opens: the providers server's providers by name; choosing
 * one puts its first portal into the current profile.
 */
public class SelectIptvProviderActivity extends PortalsMaster {
    private static final Logger LOG = Logger.getLogger(SelectIptvProviderActivity.class);

    ListView providerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_iptv_provider);
        providerList = (ListView) findViewById(R.id.provider_list);
        loadProviders().subscribe(this::showProviders, this::onError);
    }

    void showProviders(List<Provider> providers) {
        // The adapter's rows are built from providers in the same order, so a clicked position
        // indexes the same provider in the captured list.
        providerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Stream.of(providers).map(provider -> provider.name).toList()));
        providerList.setOnItemClickListener((parent, view, position, id) ->
                loadPortals(providers.get(position)).subscribe(this::onPortals, this::onError));
    }

    void onPortals(List<Provider> portals) {
        // With no portals the activity stays open and only a toast is shown.
        if (portals.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.no_provider_portals));
            return;
        }
        selectPortal(portals.get(0));
        AppUtils.showToast(this, String.format(getString(R.string.provider_portal_selected), portals.get(0).url));
        finish();
    }

    void onError(Throwable e) {
        LOG.error("providers: " + e);
        AppUtils.showToast(this, getString(R.string.msg_error));
    }
}
