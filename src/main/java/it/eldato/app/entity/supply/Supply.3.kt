package it.eldato.app.entity.supply

import java.time.LocalDate

sealed interface Supply {

    interface Contract : Supply {
        val contractNumber: String
        val groupingId: String
        val usage: String
        val activationDate: LocalDate
        val marketType: SupplyMarketType

        /**
         * True only for FREE-market contracts that also implement Type.Electricity or Type.Gas;
         * Heating, Water and Environment supplies never qualify, whatever their market.
         */
        fun isEligibleToDisplayFastCheckup():Boolean{
            return if(marketType == SupplyMarketType.FREE &&
                (this is Type.Electricity || this is Type.Gas)) true
            else {
                false
            }
        }
    }

    interface Detail : Contract {

        sealed interface Active : Detail {

            /**
             * Mixing in Type.Environment keeps every Tari and Tcp from ever qualifying for the
             * fast checkup.
             */
            sealed interface Environment : Active, Type.Environment {

                val city: String?
                val buildingSurfaceMq: Int?
                val peopleNumber: Int?

                data class Tari(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val marketType: SupplyMarketType,
                    override val activationDate: LocalDate,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,


                    ) : Environment

                data class Tcp(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val marketType: SupplyMarketType,
                    override val activationDate: LocalDate,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,

                    val advantageList: List<Advantage>
                ) : Environment {
                    data class Advantage(
                        val name: String
                    )
                }
            }
        }
    }

    /**
     * These nested interfaces extend neither Supply nor Type; supply classes mix them in. Gas and
     * Heating both declare pdr, Water and Electricity both pod, so a class implementing both of a
     * pair has one shared value.
     */
    sealed interface Type {
        interface Heating {
            val pdr: String
        }

        interface Gas {
            val pdr: String
        }

        interface Water {
            val pod: String
        }

        interface Electricity {
            val pod: String
        }

        interface Environment

    }
}
