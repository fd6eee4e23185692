// Puts the portal page's body at the screen's top left corner, as on the box.
document.addEventListener('DOMContentLoaded', function () {
    document.body.style.margin = '0';
    document.body.style.position = 'absolute';
    document.body.style.left = '0';
    document.body.style.top = '0';
})
