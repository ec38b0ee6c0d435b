package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import app.scan.ui.ShapeBuilder

// The scan chooser keeps views in a ShapeBuilder and names the corner-size slots as ShapeModel
// does (topLeftSize ...); these are the builder's corner-size fields.

var ShapeBuilder.topLeftSize: Any?
    get() = topLeftCornerSize
    set(value) { topLeftCornerSize = value }

var ShapeBuilder.topRightSize: Any?
    get() = topRightCornerSize
    set(value) { topRightCornerSize = value }

var ShapeBuilder.bottomRightSize: Any?
    get() = bottomRightCornerSize
    set(value) { bottomRightCornerSize = value }

var ShapeBuilder.bottomLeftSize: Any?
    get() = bottomLeftCornerSize
    set(value) { bottomLeftCornerSize = value }
