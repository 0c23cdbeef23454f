// Bridge script of the Cordova replacement: cordova.exec goes to window._cordovaNative, results come
// back through cordova.callbackFromNative.
(function () {
    if (window.cordova) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    window.cordova = {
        exec: function (success, fail, service, action, args) {
            var callbackId = service + nextId++;
            callbacks[callbackId] = {success: success, fail: fail};
            window._cordovaNative.exec(service, action, callbackId, JSON.stringify(args || []));
        },
        callbackFromNative: function (callbackId, isSuccess, message, keepCallback) {
            var callback = callbacks[callbackId];
            if (!callback) {
                return;
            }
            var f = isSuccess ? callback.success : callback.fail;
            if (typeof f === 'function') {
                f(message);
            }
            if (!keepCallback) {
                delete callbacks[callbackId];
            }
        }
    };
    var event = document.createEvent('Events');
    event.initEvent('deviceready', false, false);
    document.dispatchEvent(event);
})();
