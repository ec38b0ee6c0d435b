package binding

/** The home dashboard's binding. */
typealias OverviewBinding = com.torteren.antivirus.clean.aztac.databinding.FragmentHomeBinding
