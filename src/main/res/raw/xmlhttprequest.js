// XMLHttpRequest through the app: the XhrBridge is registered as window.XMLHttpRequest; this puts
// a page-side XMLHttpRequest in its place whose requests run in the app (createRequest(name)).
// The app pushes each request's state as XMLHttpRequest._requests[name].readyState = n
// (-1 on failure).
(function (w) {
    var bridge = w.XMLHttpRequest;
    if (!bridge || typeof bridge.createRequest !== 'function') {
        return;
    }
    var count = 0;

    function XHR() {
        this._name = 'xhr' + (++count);
        this._request = bridge.createRequest(this._name);
        this._state = 0;
        this._async = true;
        XHR._requests[this._name] = this;
    }

    XHR._requests = {};
    XHR.UNSENT = 0;
    XHR.OPENED = 1;
    XHR.HEADERS_RECEIVED = 2;
    XHR.LOADING = 3;
    XHR.DONE = 4;

    function fire(xhr, name) {
        if (typeof xhr[name] === 'function') {
            xhr[name]({type: name.substring(2), target: xhr});
        }
    }

    Object.defineProperty(XHR.prototype, 'readyState', {
        get: function () {
            return this._state;
        },
        set: function (state) {
            var failed = state < 0;
            state = failed ? 4 : state;
            // States only go forward; a late push of an earlier state is dropped.
            if (state <= this._state) {
                return;
            }
            this._state = state;
            fire(this, 'onreadystatechange');
            if (state === 4) {
                fire(this, failed ? 'onerror' : 'onload');
            }
        }
    });

    XHR.prototype.open = function (method, url, async, user, password) {
        this._async = async !== false;
        this._state = 0;
        this._request.open(method, String(url), this._async, user || '', password || '');
    };
    XHR.prototype.send = function (data) {
        this._request.send(data === undefined || data === null ? '' : String(data));
        if (!this._async) {
            this.readyState = this._request.getReadyState();
        }
    };
    XHR.prototype.abort = function () {
        this._request.abort();
    };
    XHR.prototype.setRequestHeader = function (name, value) {
        this._request.setRequestHeader(name, String(value));
    };
    XHR.prototype.overrideMimeType = function (mime) {
        this._request.overrideMimeType(mime);
    };
    XHR.prototype.getResponseHeader = function (name) {
        return this._request.getResponseHeader(name);
    };
    XHR.prototype.getAllResponseHeaders = function () {
        return this._request.getAllResponseHeaders();
    };
    Object.defineProperty(XHR.prototype, 'status', {
        get: function () { return this._request.getStatus(); }
    });
    Object.defineProperty(XHR.prototype, 'statusText', {
        get: function () { return this._request.getStatusText(); }
    });
    Object.defineProperty(XHR.prototype, 'responseText', {
        get: function () { return this._request.getResponseText(); }
    });
    Object.defineProperty(XHR.prototype, 'response', {
        get: function () { return this._request.getResponseText(); }
    });
    Object.defineProperty(XHR.prototype, 'responseXML', {
        get: function () {
            if (!bridge.convertAjaxXmlResponse()) {
                return null;
            }
            return new DOMParser().parseFromString(this._request.getResponseText(), 'text/xml');
        }
    });

    w.XMLHttpRequest = XHR;
})(window)
