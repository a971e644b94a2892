package app.adapter

/** PaymentListAdapter's row, by the name its class header (outside the class's scope) uses. */
typealias PaymentEntity = PaymentListAdapter.PaymentEntity
