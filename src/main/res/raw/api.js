// The box's JavaScript API, put into every portal page before the page's own scripts.
// The app registers its bridges on the WebView under their names; the app calls back into the
// page as stbEvent.onEvent(...) and stbUPnP.onOpenServer/onOpenContext/onOpenPage(...), which the
// page sets. A registered bridge object does not take new members, so those two are put behind a
// plain object that hands each bridge method on and lets the page set its handlers.
(function (w) {
    function wrap(name) {
        var bridge = w[name];
        if (!bridge || bridge.__bridge) {
            return;
        }
        var api = {__bridge: bridge};
        for (var key in bridge) {
            if (typeof bridge[key] === 'function') {
                api[key] = (function (method) {
                    return function () {
                        return bridge[method].apply(bridge, arguments);
                    };
                })(key);
            }
        }
        w[name] = api;
    }

    wrap('stbEvent');
    wrap('stbUPnP');

    // Event handlers the page has not set yet do nothing.
    w.stbEvent = w.stbEvent || {};
    w.stbEvent.onEvent = w.stbEvent.onEvent || function () {};
    w.stbUPnP = w.stbUPnP || {};
    w.stbUPnP.onOpenServer = w.stbUPnP.onOpenServer || function () {};
    w.stbUPnP.onOpenContext = w.stbUPnP.onOpenContext || function () {};
    w.stbUPnP.onOpenPage = w.stbUPnP.onOpenPage || function () {};

    // Errors in the scripts the app evaluates in the page (see XmlHttpRequest) are logged.
    w.retraceError = w.retraceError || function (e) {
        console.log('API error: ' + (e && e.stack ? e.stack : e));
    };
})(window)
