package views

/** The count binding whose second view shows the animated number. */
typealias ViewPairBinding = databinding.Bundle2
