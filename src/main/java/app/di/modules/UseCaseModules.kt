package app.di.modules

import org.koin.dsl.module

object UseCaseModules {
    /**
     * No use case is defined yet.
     */
    @JvmField
    val useCaseModule = module { }
}
